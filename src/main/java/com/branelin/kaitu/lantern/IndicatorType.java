/*
 * Source-only parameter marker whose constants, DOT and TEXT, are the values Config.indicatorType
 * and Builder.indicatorType take.
 */
package com.branelin.kaitu.lantern;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface IndicatorType {
    /** Dot indicator */
    int DOT = 0;
    /** text indicator */
    int TEXT = 1;
}
