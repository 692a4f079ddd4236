/*
 * Declares the app's server endpoints as a Retrofit interface, where each method maps to a PHP
 * script path and Retrofit builds the HTTP call from the annotations. Every method uses POST but
 * sends its arguments only as URL query parameters, with no request body. Each returns a Call that
 * does nothing until it is executed or enqueued. The reply is then converted by the configured
 * converter into the declared modal type or a list of it.
 */
package com.galnerix.firebucks.api;

import com.galnerix.firebucks.modals.BonusModal;
import com.galnerix.firebucks.modals.DailyModal;
import com.galnerix.firebucks.modals.EarnsModal;
import com.galnerix.firebucks.modals.EnvanterModal;
import com.galnerix.firebucks.modals.InvitesModal;
import com.galnerix.firebucks.modals.LastBuysModal;
import com.galnerix.firebucks.modals.LastEarnModal;
import com.galnerix.firebucks.modals.LoginModal;
import com.galnerix.firebucks.modals.Offer;
import com.galnerix.firebucks.modals.ProfilModal;
import com.galnerix.firebucks.modals.ShopBuyModal;
import com.galnerix.firebucks.modals.ShopListModal;
import com.galnerix.firebucks.modals.ShopModal;
import com.galnerix.firebucks.modals.TaskModal;
import com.galnerix.firebucks.modals.TopModal;
import com.galnerix.firebucks.modals.UserEnvanterModal;
import com.galnerix.firebucks.modals.UserTasksModal;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitAPI {

    /**
     * Paths are relative, so they resolve against the base URL of the Retrofit instance that
     * creates this interface.
     */
    @POST("givs.php")
    Call<ProfilModal> givs();

    @POST("gettime_admob.php")
    Call<ProfilModal> gettime_admob(@Query("token") String token);

    @POST("getinvites.php")
    Call<List<InvitesModal>> getinvites();

    @POST("getlastbonus.php")
    Call<List<BonusModal>> getlastbonus();

    @POST("lasttasks.php")
    Call<List<TaskModal>> gettasks();


    /**
     * Returns the shop's products as ShopModal entries.
     */
    @POST("getshop.php")
    Call<List<ShopModal>> getShop();

    @POST("getshoplist.php")
    Call<List<ShopListModal>> getShopList(@Query("id") String id);

    /**
     * Some endpoints identify the user by a user_id query parameter, while others, such as
     * qgetprofil, send a token instead.
     */
    @POST("userprofile.php")
    Call<ProfilModal> getuserprofile(@Query("user_id") String user_id);

    @POST("quserenvanter.php")
    Call<List<UserEnvanterModal>> quserenvanter(@Query("user_id") String user_id);


    @POST("topm.php")
    Call<List<TopModal>> topm();

    @POST("topw.php")
    Call<List<TopModal>> topw();


    @POST("getguncel.php")
    Call<ProfilModal> getguncel();



    /**
     * All four values go into the URL query; Retrofit leaves out any query parameter whose
     * argument is null.
     */
    @POST("login.php")
    Call<LoginModal> qlogin(@Query("token") String token, @Query("device_token") String device_token, @Query("device_id") String device_id, @Query("array") String array);


    @POST("qsetdailylogin.php")
    Call<DailyModal> qsetdaily(@Query("token") String token);


    @POST("getmobi.php")
    Call<List<Offer>> getmobi(@Query("token") String token, @Query("country") String country, @Query("user_id") String user_id, @Query("type") String type);

    @POST("qprofil.php")
    Call<ProfilModal> qgetprofil(@Query("token") String token);

    @POST("qgetlastearns.php")
    Call<List<LastEarnModal>> qgetlastearn(@Query("token") String token);


    @POST("qlastbuys.php")
    Call<List<LastBuysModal>> qgetlastbuys();


    @POST("qgetenvanter.php")
    Call<List<EnvanterModal>> qgetenvanter(@Query("token") String token);

    @POST("quserearns.php")
    Call<List<EarnsModal>> getearns(@Query("token") String token);


    /**
     * Sends four string query parameters; prod_id and id are separate parameters, and both are
     * included.
     */
    @POST("qshop.php")
    Call<ShopBuyModal> qgetshop(@Query("prod_id") String prod_id,@Query("id") String id,@Query("token") String token,@Query("oid") String oid);


    @POST("qgetusertasks.php")
    Call<List<UserTasksModal>> getusertasks(@Query("user_id") String user_id);


    @POST("qgettime.php")
    Call<ProfilModal> qgettime(@Query("token") String token);


    /**
     * The Java parameter named user is sent under the query name token; the server receives only
     * the query name, not the Java name.
     */
    @POST("qrefcode.php")
    Call<ProfilModal> qsetref(@Query("token") String user, @Query("pcode") String code);

}
