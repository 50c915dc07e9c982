/*
 * Generic contract for a Dagger component that injects one target type.
 */
package com.evratix.thinksnsplus.base;

/**
 * A component that injects one kind of target.
 */
public interface InjectComponent<T> {
    void inject(T t);
}
