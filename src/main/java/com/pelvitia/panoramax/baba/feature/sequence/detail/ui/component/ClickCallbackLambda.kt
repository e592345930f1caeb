/*
 * Wraps a (String) -> Unit callback and a photo model as a no-argument function whose invoke
 * passes the model's id to that callback.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.PhotoDetailUiModel

class ClickCallbackLambda(
        val f: (String) -> Unit,
        val model: PhotoDetailUiModel,
        val classId: Int
    ) : Function0<Unit> {
            override fun invoke() {
                when (classId) {
                    0 ->  f(model.id)
                    else ->  f(model.id)
                }
            }
        }
