package com.branelin.kaitu.ui.my;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row model for the "My" list: either a section header or a wrapped menu item.
 */
public class MySection implements SectionEntity {
  private boolean isHeader;
  private Object object;

  public MySection(boolean isHeader,Object object) {
    this.isHeader = isHeader;
    this.object=object;
  }

  @Override
  public int getItemType() {
        // -99 and -100 are the header and normal types that SectionEntity's adapter uses to choose
        // layouts.
        return this.isHeader()? -99:-100;
  }

  public  Object getObject() {
    return object;
  }

  @Override
  public boolean isHeader() {
    return isHeader;
  }
}
