// Stand-in for ARouter's @Route (com.alibaba:arouter-api is served, but its routes load only from dex files or a Gradle
// plugin, neither of which exists on the JVM; see README). Only the member this app uses.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();
}
