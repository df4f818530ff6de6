/*
 * Lets a StudentRegisterFragment's submitForm be passed around as a zero-argument function value.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to StudentRegisterFragment.submitForm
class SubmitFormReference(receiver: Any) : FunctionReferenceImpl (
    0 ,
    receiver,
    StudentRegisterFragment::class.java ,
    "submitForm" ,
    "submitForm()V" ,
    0
) , () -> Any?{

    override fun invoke() {
        invokeSubmitForm()
    }
    /**
     * The cast throws ClassCastException when the bound receiver is not a StudentRegisterFragment.
     */
    fun invokeSubmitForm(){
        (receiver as StudentRegisterFragment).submitForm()
    }
}
