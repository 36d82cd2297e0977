package app.recycle;

import resolver.ClassNameResolver;

import provider.ClassNameProvider;

public abstract class RecycleBinViewModelResolver implements ClassNameProvider {
    public static String resolveClassName(){
        return ClassNameResolver.resolve(RecycleBinViewModelClassName.getClassName());
    }
}
