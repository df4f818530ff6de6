/*
 * Wraps a fragment as a no-argument function whose every call runs its submitForm.
 */
package app.network.request

class SubmitFormReference(private val receiver: ResidentFormFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.submitForm()
    }
}
