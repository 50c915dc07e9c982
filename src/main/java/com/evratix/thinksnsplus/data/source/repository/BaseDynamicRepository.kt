package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import javax.inject.Inject

/**
 * The repository every presenter is given; it holds no calls the built pages use.
 */
class BaseDynamicRepository @Inject constructor(serviceManager: ServiceManager)
