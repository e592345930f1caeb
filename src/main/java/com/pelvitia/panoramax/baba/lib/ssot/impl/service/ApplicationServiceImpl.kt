/*
 * Holds the context it is given and adds no behaviour to the empty ApplicationService.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.service

import android.content.Context

internal class ApplicationServiceImpl(
    val context: Context,
) : ApplicationService
