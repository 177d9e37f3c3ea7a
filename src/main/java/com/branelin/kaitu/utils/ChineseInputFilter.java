/*
 * Limits a field by weighted length against max_count: each char above 255 counts 2 and any other
 * counts 1. When the text kept in the field plus the incoming text would go over the limit, filter
 * returns the longest prefix of the incoming text that fits, or "" when nothing fits. Returning
 * null accepts the input unchanged. getValidIndex finds that prefix and
 * getTextLengthContainsChinese weighs a string.
 */
package com.branelin.kaitu.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class ChineseInputFilter implements InputFilter {
    /**
     * The only constructor always overwrites this default.
     */
    private int max_count = 24;

    public ChineseInputFilter(int max_count) {
        this.max_count = max_count;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        if (dest == null || source == null) {
            return null;
        }
        // The text being replaced (dstart to dend) leaves the field, so it is not counted.
        String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
        // 中文按 2 个长度计算，超出上限时截断输入内容
        if (getTextLengthContainsChinese(kept) + getTextLengthContainsChinese(source.toString()) > max_count) {
			// append is the weight the field keeps.
			int append = getTextLengthContainsChinese(kept);
            // Example: with max_count 4 and "ab" kept (weight 2), pasting "中文" (weight 4) gives
            // append 2, and getValidIndex(2, "中文") returns 1, so only "中" is inserted.
            if (append >= max_count) {
                return "";
            } else if(append == 0){
 			    return source.toString().substring(0, getValidIndex(max_count -  append, source.toString()));
            }else {
                int validIndex = getValidIndex(max_count - append, source.toString());
                return source.toString().substring(0, validIndex);
            }
        }

        return null;
    }

   /**
    * Returns how many leading chars fit in length weight units: a char that reaches the limit
    * exactly is included, and one that would pass it is not. For length 2 and "a中", sum goes 1
    * then 3, so it returns 1. filter calls this only when the source weighs more than length, so
    * the loop always returns before the final index.
    */
   private int getValidIndex(int length, String source){
        if(TextUtils.isEmpty(source)){
            return 0;
        }
        int index = 0;
        int sum = 0;
       for (int i = 0; i < source.length(); i++) {
           char ch = source.charAt(i);
           if (ch > 255) {
               sum = sum + 2;
           } else {
               sum++;
           }
           if(sum == length){
               return ++i;
           }
           if(sum > length){
               return i;
           }
       }
       return index;
   }

    private int getTextLengthContainsChinese(String source) {
        if (TextUtils.isEmpty(source)) {
            return 0;
        }
        int sum = 0;
        for (int i = 0; i < source.length(); i++) {
            char ch = source.charAt(i);
            if (ch > 255) {
                sum = sum + 2;
            } else {
                sum++;
            }
        }
        return sum;
    }
}
