// Stand-in for the JObservable library, which no registry serves.
package com.jyuesong.android.schedule;

public interface Subscriber<T> {
    void notifyData(T data);

    void error(Throwable e);
}
