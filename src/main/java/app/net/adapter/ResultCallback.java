/*
 * Final-outcome listener; on success it also gets a RequestTask so the caller can resend.
 */
package app.net.adapter;

import retrofit2.Call;
import retrofit2.Response;

public interface ResultCallback<ParamT, DataT> {
    void onSuccess(RequestTask<ParamT, DataT> task, Response<DataT> response);
    void onFailure(Call<DataT> call, Throwable err);
}
