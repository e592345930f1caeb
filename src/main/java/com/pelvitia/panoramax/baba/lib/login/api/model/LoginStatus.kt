/*
 * Only two states, so a when over it needs no else branch.
 */
package com.pelvitia.panoramax.baba.lib.login.api.model

enum class LoginStatus {
    CONNECTED,
    DISCONNECTED,
}
