package unnamed

/**
 * Channel that hands every element it cannot pass on directly to [sendBuffered].
 */
open class UnlimitedSendChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : ChannelBase<E>(onUndeliveredElement) {
    /**
     * The buffer is never full, so a sender never suspends, and an element that no receiver takes
     * goes to sendBuffered.
     */
    final override val isBufferAlwaysEmpty: Boolean get() = true
    final override val isBufferEmpty: Boolean get() = true
    final override val isBufferAlwaysFull: Boolean get() = false
    final override val isBufferFull: Boolean get() = false

    override fun completeResumeSend(
            element: Any?,
            resumed: ClosedSignal<*>,
    ) {
        // Handler failures are collected instead of thrown at once, so every remaining pending
        // send is still resumed or handed to the handler.
        var undeliveredElementException: ElementDeliveryException? = null
        if (element != null) {
            if (element !is ArrayList<*>) {
                val send = element as PendingSend
                // A buffered send has no suspended sender to resume, so only the
                // undelivered-element handler runs for it.
                if (send is SendChannelBase.BufferedSend) {
                    val handler = onUndeliveredElement
                    if (handler != null) {
                        @Suppress("UNCHECKED_CAST")
                        undeliveredElementException =
                                UndeliveredElements.invokeCatching(handler, send.element as E, null)
                    }
                } else {
                    send.resumeSendClosed(resumed)
                }
            } else {
                // pending sends are stored in reverse order
                for (i in element.size - 1 downTo 0) {
                    val send = element[i] as PendingSend
                    if (send is SendChannelBase.BufferedSend) {
                        undeliveredElementException = onUndeliveredElement?.let {
                            @Suppress("UNCHECKED_CAST")
                            UndeliveredElements.invokeCatching(it, send.element as E, undeliveredElementException)
                        }
                    } else {
                        send.resumeSendClosed(resumed)
                    }
                }
            }
        }
        // Thrown only after every pending send has been handled.
        undeliveredElementException?.let { throw it }
    }

    override fun offerInternal(element: E): Any {
        // The loop retries when sendBuffered returns neither null nor a closed signal.
        while (true) {
            val receive = super.offerInternal(element)
            if (receive === ChannelSymbols.OFFER_SUCCESS) return ChannelSymbols.OFFER_SUCCESS
            if (receive === ChannelSymbols.OFFER_FAILED) {
                val bufferedResult = sendBuffered(element)
                if (bufferedResult == null) return ChannelSymbols.OFFER_SUCCESS
                if (bufferedResult is ClosedSignal<*>) return bufferedResult
            } else if (receive !is ClosedSignal<*>) error("Invalid offerInternal result $receive")
            else return receive
        }
    }
}
