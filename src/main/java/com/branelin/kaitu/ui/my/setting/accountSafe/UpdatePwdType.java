/*
 * Holds the int mode codes passed as the updatePwdType extra to SetPwdActivity: 0 new, 1 old
 * password, 2 SMS.
 */
package com.branelin.kaitu.ui.my.setting.accountSafe;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.SOURCE)
public @interface UpdatePwdType {
    int NEW = 0;// 新建
    int BYPWD = 1;// 用旧密码方式
    int BYPHONE = 2;// 短信验证码方式
}
