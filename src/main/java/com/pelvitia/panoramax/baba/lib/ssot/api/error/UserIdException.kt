/*
 * A single shared exception whose message says the user id is null.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.error

data object UserIdException : Exception("UserId is null")
