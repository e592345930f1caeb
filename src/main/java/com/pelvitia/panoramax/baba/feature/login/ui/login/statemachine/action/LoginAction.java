/*
 * Login-specific subtype of the shared Action interface that adds no members.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login.statemachine.action;

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action;

public interface LoginAction extends Action {
}
