package aws.sdk.kotlin.services.applicationsignals.model

/**
 * The entity an audit target points at: exactly one of a service or one of its operations.
 */
public sealed class AuditTargetEntity {
    public data class Service(val value: ServiceEntity) : AuditTargetEntity()

    public data class ServiceOperation(val value: ServiceOperationEntity) : AuditTargetEntity()
}
