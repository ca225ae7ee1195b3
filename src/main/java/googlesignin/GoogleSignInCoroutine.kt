/*
 * Runs one Google sign-in as a two-state suspend lambda. The first pass asks
 * SignInHelper.requestCredential for a credential and then either continues at once with the
 * returned value or suspends until it is resumed with one. Both routes reach one shared tail,
 * which checks the credential type, trims the ID token and sends it through result.success under
 * "idToken". Failures become result.error, with "sign_in_cancelled" for cancellation and
 * "sign_in_failed" for everything else.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package googlesignin

import app.camera.CredentialRequest
import app.camera.CredentialResult as CredentialResponse
import credentials.CustomSignInCredential
import googleid.IdTokenCredential
import idtoken.CredentialParseException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import messaging.Reply as Result
import pub.dhf.grix.MainActivity
import signin.SignInHelper
import signinerrors.GoogleSignInException
import signinerrors.SignInCancelledException

/**
 * Requests a Google ID token credential and reports the token, or the failure, to [result].
 */
class GoogleSignInCoroutine(
    val signInHelper: SignInHelper,
    val activity: MainActivity,
    val request: CredentialRequest,
    val result: Result,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    // 0 = not started, 1 = waiting for the credential request
    var label = 0

    /**
     * Builds a fresh instance with the same four captured values and the new completion, so every
     * run starts at label 0. The value argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GoogleSignInCoroutine(signInHelper, activity, request, result, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Starts a new copy rather than reusing this one. It passes a successful Unit so that the
        // state 0 getOrThrow does not throw.
        return (create(p1, p2 as Continuation<*>) as GoogleSignInCoroutine).invokeSuspend(kotlin.Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(value: kotlin.Result<Any?>): Any? {
        var data: Any? = null
        val unit = kotlin.Unit

        // label selects where execution continues: 0 on the first call and 1 after resuming from
        // suspension. Any other value means resume was called before invoke.
        when (label) {
            0 -> {
                // This sits outside the try, so a failure passed into the first call propagates
                // and is not turned into result.error.
                value.getOrThrow()
                try {
                    // label is set before the call so that, if requestCredential suspends, the
                    // later resume enters state 1.
                    label = 1
                    // Passing this as the continuation lets requestCredential resume this object
                    // later with the credential or with a failure.
                    val `result` = SignInHelper.requestCredential(activity, request, this)
                    if (`result` === COROUTINE_SUSPENDED)
                        // Returning the marker leaves the reply unsent until the resume arrives.
                        return `result`
                    // A value returned without suspending falls through to the shared tail below,
                    // the same way a resumed value does.
                    data = `result`
                } catch (e: SignInCancelledException) {
                    // The catches are checked in order and the first match wins; the final
                    // Exception clause takes anything left over.
                    result.error("sign_in_cancelled", "Google sign-in was cancelled.", null)
                    return unit
                } catch (e: CredentialParseException) {
                    // A null message falls back to fixed text.
                    result.error(
                        "sign_in_failed",
                        e.message ?: "Failed to parse Google sign-in result.",
                        null
                    )
                    return unit
                } catch (e: GoogleSignInException) {
                    result.error(
                        "sign_in_failed",
                        e.message ?: "Google sign-in failed.",
                        null
                    )
                    return unit
                } catch (e: Exception) {
                    result.error(
                        "sign_in_failed",
                        e.message ?: "Google sign-in failed.",
                        null
                    )
                    return unit
                }
            }

            1 -> {
                // Resumed with the outcome of the credential request
                try {
                    // getOrThrow rethrows the failure that the coroutine was resumed with, so it
                    // is mapped to the same codes as in state 0.
                    data = value.getOrThrow()
                } catch (e: SignInCancelledException) {
                    result.error("sign_in_cancelled", "Google sign-in was cancelled.", null)
                    return unit
                } catch (e: CredentialParseException) {
                    result.error(
                        "sign_in_failed",
                        e.message ?: "Failed to parse Google sign-in result.",
                        null
                    )
                    return unit
                } catch (e: GoogleSignInException) {
                    result.error(
                        "sign_in_failed",
                        e.message ?: "Google sign-in failed.",
                        null
                    )
                    return unit
                } catch (e: Exception) {
                    result.error(
                        "sign_in_failed",
                        e.message ?: "Google sign-in failed.",
                        null
                    )
                    return unit
                }
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return try {
            // If data is not a CredentialResponse, the ClassCastException reaches the last
            // Exception clause and is reported as "sign_in_failed".
            val response = data as CredentialResponse
            val credential = response.credential
            // Only a custom credential whose type is the Google ID token type is parsed; any
            // other credential shape is reported as unsupported, not thrown.
            if (credential !is CustomSignInCredential ||
                credential.type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                result.error("sign_in_failed", "Unsupported Google credential response.", null)
            } else {
                // Any exception thrown while reading the bundle is mapped by the catches below.
                val googleCredential = IdTokenCredential.fromBundle(credential.data)
                // A null token becomes "". For example, "  abc \n" becomes "abc", while a
                // whitespace-only token becomes "" and fails the blank check.
                val idToken = googleCredential.idToken?.trim().orEmpty()
                if (idToken.isBlank()) {
                    result.error("sign_in_failed", "Google ID token is empty.", null)
                } else {
                    // The success payload is a one-entry map whose key is "idToken".
                    result.success(mapOf("idToken" to idToken))
                }
            }
        } catch (e: SignInCancelledException) {
            // These catches repeat the request-stage mappings, so a failure in the tail gets the
            // same codes.
            result.error("sign_in_cancelled", "Google sign-in was cancelled.", null)
        } catch (e: CredentialParseException) {
            result.error(
                "sign_in_failed",
                e.message ?: "Failed to parse Google sign-in result.",
                null
            )
        } catch (e: GoogleSignInException) {
            result.error(
                "sign_in_failed",
                e.message ?: "Google sign-in failed.",
                null
            )
        } catch (e: Exception) {
            result.error(
                "sign_in_failed",
                e.message ?: "Google sign-in failed.",
                null
            )
        }
    }
}
