/*
 * Abstract UI model whose only contract is reporting whether the instance is in use.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.model;

public abstract class InstanceUiModel {
    public abstract boolean isInUse();
}
