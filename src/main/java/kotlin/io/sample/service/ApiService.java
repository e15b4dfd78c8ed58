/*
 * Declares four Retrofit POST endpoints, each sending a SecureUser body to a path from Config and
 * returning a Single of the parsed response model.
 */
package kotlin.io.sample.service;

import io.reactivex.Single;

import kotlin.io.sample.model.adunit.AdUnit;
import kotlin.io.sample.model.moreapp.MoreApps;
import kotlin.io.sample.model.moreinfo.MoreInfo;
import kotlin.io.sample.model.updatemenu.UpdateMenu;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    @POST(Config.MORE_INFO)
    Single<MoreInfo> getMoreInfo(@Body SecureUser body);

    @POST(Config.MORE_APPS)
    Single<MoreApps> getMoreApps(@Body SecureUser body);

    @POST(Config.AD_UNIT)
    Single<AdUnit> getAdUnit(@Body SecureUser body);

    @POST(Config.UPDATE_MENU)
    Single<UpdateMenu> getUpdateMenu(@Body SecureUser body);
}
