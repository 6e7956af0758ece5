/*
 * Holds one ConfigServiceImpl, created on first access and shared through the ConfigService
 * interface.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.config.ConfigService
import com.moloco.sdk.internal.services.config.ConfigServiceImpl

internal object ConfigLocator {
    val configService: ConfigService by lazy {
        ConfigServiceImpl()
    }
}
