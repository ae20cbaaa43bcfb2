/*
 * Builds a Retrofit instance each time it is constructed. It reads the base address from the
 * system property at that moment and falls back to a local default. It exposes the generated
 * ApiService, whose calls parse JSON replies with Gson.
 */
package api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the app's order and support server. The server's address is a setting: the system
 * property api.base.url (a run points it at the server it starts).
 */
public final class ApiClient {
    public static final String BASE_URL_PROPERTY = "api.base.url";

    public static ApiClient instance;

    public final ApiService service;

    public ApiClient() {
        // Retrofit requires the base address to end in a slash. Paths such as createOrder are
        // resolved against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);
    }
}
