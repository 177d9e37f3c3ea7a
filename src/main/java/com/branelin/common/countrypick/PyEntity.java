/*
 * Items that expose a pinyin string through getPinyin.
 */
package com.branelin.common.countrypick;

public interface PyEntity {
    String getPinyin();
}
