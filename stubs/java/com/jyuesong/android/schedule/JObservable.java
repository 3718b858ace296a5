// Stand-in for the JObservable library, which no registry serves.
package com.jyuesong.android.schedule;

import java.util.concurrent.Executor;

public class JObservable {
    public interface Task {
        void run(Subscriber<Object> emitter);
    }

    private final Task task;
    private Executor worker, receiver;

    private JObservable(Task task) {
        this.task = task;
    }

    public static JObservable create(Task task) {
        return new JObservable(task);
    }

    public JObservable workedOn(Executor executor) {
        worker = executor;
        return this;
    }

    public JObservable subscribeOn(Executor executor) {
        receiver = executor;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> void subscribe(Subscriber<T> subscriber) {
        worker.execute(() -> task.run(new Subscriber<Object>() {
            @Override
            public void notifyData(Object data) {
                receiver.execute(() -> subscriber.notifyData((T) data));
            }

            @Override
            public void error(Throwable e) {
                receiver.execute(() -> subscriber.error(e));
            }
        }));
    }
}
