/*
 * Factory-built sources that suspend until they fetch one chat message.
 */
package unnamed

interface DataSource {
    interface DataSourceFactory {
        fun create(
            config: RequestConfig,
            session: Session2,
            logger: Logger
        ): DataSource
    }

    suspend fun fetch(): ChatMessage
}
