/*
 * Wraps one row of a sectioned list as a header flag plus an optional payload, and getItemType
 * maps the flag to the library's header or normal type.
 */
package com.branelin.kaitu.ui.my;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection implements SectionEntity {
  private boolean isHeader;
  private Object object;

  public MySection(boolean isHeader,Object object) {
    this.isHeader = isHeader;
    this.object=object;
  }

  @Override
  public int getItemType() {
        return this.isHeader()? HEADER_TYPE:NORMAL_TYPE;
  }

  public  Object getObject() {
    return object;
  }

  @Override
  public boolean isHeader() {
    return isHeader;
  }
}
