/*
 * Camera-domain failure with a fixed message, optionally wrapping the underlying cause.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.error

class UnableToTakePhotoException(throwable: Throwable? = null) :
    Exception("Unable to take a photo", throwable)
