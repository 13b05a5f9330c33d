/*
 * Sends the graded withdraw screen's three requests, and each returns a new LiveData that is
 * filled once the answer arrives. Callbacks run on the main thread, so setValue is used directly.
 * Every request's Disposable is handed to the model through addDisposable.
 */
package com.obvadex.mine.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.model.BaseModel;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.mine.bean.GradeWithdrawBean;
import com.obvadex.mine.bean.WithdrawRecordBean;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The graded withdrawal: its tiers, a withdrawal, and the user's withdrawals.
 */
public class GradeWithdrawViewModel extends BaseLiveDataViewModel<BaseModel> {

    /**
     * Every path in this class is added to this base; when the obvadex.server system property is
     * set, the network layer replaces its host.
     */
    private static final String HOST = "https://api.example/wall/v2/cash/";

    @Override
    public BaseModel createModel() {
        return new BaseModel();
    }

    /**
     * The page data, or null when the request fails.
     */
    public LiveData<GradeWithdrawBean> getGradeWithdraw() {
        MutableLiveData<GradeWithdrawBean> result = new MutableLiveData<>();
        mModel.addDisposable(NetworkClient.get(HOST + "gradeList").execute(new ResultCallback<GradeWithdrawBean>() {
            @Override
            public void onSuccess(GradeWithdrawBean bean) {
                result.setValue(bean);
            }

            @Override
            public void onError(ApiException e) {
                // A failure posts null, so observers must treat null as the error case.
                result.setValue(null);
            }
        }));
        return result;
    }

    /**
     * The user's withdrawals, newest first; nothing is posted when the request fails.
     */
    public LiveData<List<WithdrawRecordBean>> getWithdrawRecord() {
        MutableLiveData<List<WithdrawRecordBean>> result = new MutableLiveData<>();
        mModel.addDisposable(NetworkClient.get(HOST + "withdrawRecord")
                .execute(new ResultCallback<List<WithdrawRecordBean>>() {
                    @Override
                    public void onSuccess(List<WithdrawRecordBean> records) {
                        result.setValue(records);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }));
        return result;
    }

    /**
     * Withdraws a tier: 0 when it is paid, else the server's (or the network's) error code.
     */
    public LiveData<Integer> withdraw(int id, String money) {
        MutableLiveData<Integer> result = new MutableLiveData<>();
        JSONObject body = new JSONObject();
        try {
            body.put("id", id);
            // The body is {"id": id, "money": money}, for example {"id":2,"money":"0.3"}; a null
            // money leaves the key out, because JSONObject.put removes a key given null.
            body.put("money", money);
        } catch (JSONException e) {
            // The catch only satisfies the checked exception, since both names are non-null
            // literals.
            e.printStackTrace();
        }
        mModel.addDisposable(NetworkClient.post(HOST + "gradeWithdraw").jsonBody(body.toString())
                .execute(new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        result.setValue(0);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The code is a server code other than 0, an HTTP status, -1 when no
                        // answer came, or -2 when the answer could not be read; code 0 from the
                        // server counts as success.
                        result.setValue(e.getCode());
                    }
                }));
        return result;
    }
}
