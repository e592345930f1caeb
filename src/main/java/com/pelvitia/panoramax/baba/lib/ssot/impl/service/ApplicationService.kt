package com.pelvitia.panoramax.baba.lib.ssot.impl.service

/**
 * The application as the data layer sees it; its callers use no member of it yet.
 */
internal interface ApplicationService
