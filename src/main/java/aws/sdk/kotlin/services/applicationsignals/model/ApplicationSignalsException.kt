package aws.sdk.kotlin.services.applicationsignals.model

/**
 * The base of every error the service answers with. An error whose type the client doesn't know
 * is thrown as this class itself, with the status and the service's message.
 */
public open class ApplicationSignalsException(message: String? = null) : RuntimeException(message)
