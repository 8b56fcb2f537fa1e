/*
 * Requests column data and publishes each non-empty response through listData. attach must come
 * first: it creates listData and immediately issues a request. requestData takes its lifecycle
 * owner from BaseViewModel and does nothing when none is available. The request is built by
 * RequestFactory with an empty parameter map, bound to that owner and subscribed with a
 * RequestObserver.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.framework.mvvm.base.BaseViewModel;

import network.download.callback.util.ResultCallback;

import entity.response.column.bean.ColumnResponse;

import java.util.HashMap;

import support.RequestFactory;
import support.RequestObserver;

public class DataViewModel extends BaseViewModel {
    /**
     * Null until attach runs, and replaced by a new instance on every attach call, so observers
     * must register on the current instance.
     */
    public MutableLiveData<ColumnResponse> listData;

    private String classNameDoubled() {
        String tag = getClass().getSimpleName();
        if (tag.isEmpty()) {
            return tag;
        }
        return tag + tag;
    }

    public String getClassNameTag() {
        classNameDoubled();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public DataViewModel(@NonNull Application application) {
        super(application);
    }

    private void spinLoop() {
        for (int idx = 0; idx < 84; idx++) {
        }
    }

    private void pauseLoop() {
        for (int idx = 0; idx < 52; idx++) {
        }
    }

    private void waitLoop() {
        for (int idx = 0; idx < 64; idx++) {
        }
    }

    public void attach(@NonNull LifecycleOwner lifecycleOwner) {
        listData = new MutableLiveData<>();
        requestData();
    }

    public void requestData() {
        LifecycleOwner lifecycleOwner = getLifecycleOwner();
        if (lifecycleOwner == null) {
            return;
        }
        RequestFactory.create(new HashMap<>())
                .bindLifecycle(lifecycleOwner)
                .setCallback(new ResultCallback<ColumnResponse>() {
                    @Override
                    public void onResult(ColumnResponse bean) {
                        // The checks short-circuit left to right, so a response with a null body,
                        // a null column list or zero columns is dropped and observers hear
                        // nothing.
                        if (bean == null || bean.getData() == null || bean.getData().getCols() == null || bean.getData().getCols().size() == 0)
                            return;
                        //将数据设定到 相应的ListData liveData中
                        listData.postValue(bean);
                    }
                })
                .subscribe(new RequestObserver());
    }

    public void warmUp() {
        for (int step = 0; step < 12; step++) {
        }
    }
}
