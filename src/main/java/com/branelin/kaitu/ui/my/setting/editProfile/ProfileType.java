/*
 * Defines six int codes, 0 through 5, for profile fields, and an IntDef annotation so lint can
 * check that an annotated int parameter holds one of them.
 */
package com.branelin.kaitu.ui.my.setting.editProfile;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotation may be placed only on parameters and is dropped after compilation, so it has no
 * effect at run time.
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        ProfileType.NAME,
        ProfileType.DESCRIPTION,
        ProfileType.GENDER,
        ProfileType.BIRTHDAY,
        ProfileType.CITY,
        ProfileType.SCHOOL
})
public @interface ProfileType {
    int NAME = 0;
    int DESCRIPTION = 1;
    int GENDER = 2;
    int BIRTHDAY = 3;
    int CITY = 4;
    int SCHOOL = 5;
}
