package unnamed

/**
 * This interface adds no members of its own and only combines both parents.
 */
interface ReadWriteChannel : ChannelBase, ProviderRequest
