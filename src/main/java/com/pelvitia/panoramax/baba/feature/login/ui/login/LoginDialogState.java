/*
 * Marker interface with no members, implemented by dialog states such as Closed and TokenError.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login;

public interface LoginDialogState {
}
