/*
 * Application subclass that stores itself for the static getContext() and initialises LitePal at
 * start; getContext() throws if called before onCreate.
 */
package com.syvolix.rjb

import android.app.Application
import android.os.Environment
import org.litepal.LitePal
import java.io.File

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
        LitePal.initialize(this)
    }

    fun getDirPath(): String = File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).path

    companion object {
        private lateinit var app: App

        @JvmStatic
        fun getContext(): App = app
    }
}
