package app.livedata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 注解被使用的范围 ElementType.FIELD 作用在字段、枚举的常量
 */
@Target(ElementType.FIELD)
public @interface FieldTarget {
}
