package api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The app's order and support endpoints. */
public interface ApiService {
    /** A new Razorpay order for the premium purchase: {"data": {"id": ...}}. */
    @POST("createOrder")
    Call<JsonObject> createOrder();

    /** A support query from the contact form. */
    @FormUrlEncoded
    @POST("submitQuery")
    Call<JsonObject> submitQuery(@Field("name") String name, @Field("email") String email,
                                 @Field("mobile") String mobile, @Field("query_type") String queryType,
                                 @Field("detail") String detail, @Field("account") String account);
}
