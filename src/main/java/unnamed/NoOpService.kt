package unnamed

/**
 * Holds no state, so isEnabled stays true even after shutdown.
 */
public class NoOpService : ManagedService {

    /** No operation is necessary to shut down this service. */
    public override fun shutdown() {
    }

    /** Always reports the service as enabled. */
    public override val isEnabled: Boolean get() = true
}
