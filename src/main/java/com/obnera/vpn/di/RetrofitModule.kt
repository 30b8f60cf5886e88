/*
 * Hilt module that builds IpApi with the client and Gson from NetworkUtils. The module is
 * unscoped, so each injection builds a new Retrofit and reads ipApiUrl at that moment. A base URL
 * set through the property must end in a slash, since Retrofit rejects one that does not.
 */
package com.obnera.vpn.di

import com.obnera.vpn.data.api.IpApi
import com.obnera.vpn.extensions.utils.NetworkUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {
    @Provides
    fun provideIpApi(networkUtils: NetworkUtils): IpApi = Retrofit.Builder()
        .baseUrl(networkUtils.ipApiUrl)
        .client(networkUtils.client)
        .addConverterFactory(GsonConverterFactory.create(networkUtils.gson))
        .build()
        .create(IpApi::class.java)
}
