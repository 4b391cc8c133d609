/*
 * Declares the auth endpoints as Retrofit calls, with paths resolved against the base URL passed
 * to createService. Each returns Observable<Response<...>>, so an error status arrives as a
 * Response rather than as an error, letting the repository read code() and retry on 500.
 */
package ru.calvovo.www.pressindex.repository.auth;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import ru.calvovo.www.pressindex.repository.auth.requests.AuthMvdRequest;
import ru.calvovo.www.pressindex.repository.auth.requests.AuthRequest;
import ru.calvovo.www.pressindex.repository.auth.responses.AuthResponse;
import ru.calvovo.www.pressindex.repository.auth.responses.LogoutResponse;
import ru.calvovo.www.pressindex.repository.auth.responses.UserResponse;

public interface AuthService {

    @Streaming
    @POST("auth/signin")
    Observable<Response<AuthResponse>> signIn(@Body AuthRequest pRequest);

    @Streaming
    @POST("signin/mvd")
    Observable<Response<AuthResponse>> signInMvd(@Body AuthMvdRequest pRequest);

    @Streaming
    @DELETE("auth/logout")
    Observable<Response<LogoutResponse>> logout(@Query("token") String pToken);

    @Streaming
    @GET("accounts/identity")
    Observable<Response<UserResponse>> getUser(@Query("token") String pToken);

}
