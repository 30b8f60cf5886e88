/*
 * Hilt module for storage. It provides one Room database per app component, opened from the file
 * vpn_database, and the two DAOs taken from that database.
 */
package com.obnera.vpn.di

import android.content.Context
import androidx.room.Room
import com.obnera.vpn.data.db.database.VpnDatabase
import com.obnera.vpn.data.db.localized.LocalDao
import com.obnera.vpn.data.db.localized.VpnDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object VpnModule {
    /**
     * Two databases on the same file would each track invalidations separately, so Flows from one
     * would miss writes made through the other.
     */
    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): VpnDatabase =
        Room.databaseBuilder(context, VpnDatabase::class.java, "vpn_database").build()

    @Provides
    fun provideVpnDao(database: VpnDatabase): VpnDao = database.getVPNDao()

    @Provides
    fun provideLocalDao(database: VpnDatabase): LocalDao = database.getLocalDao()
}
