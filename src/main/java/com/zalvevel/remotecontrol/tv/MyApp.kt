package com.zalvevel.remotecontrol.tv

import app.openad.BaseApplication

/** The Application named in the manifest; its start-up work is BaseApplication's. */
class MyApp : BaseApplication()
