/*
 * Open holder for an unread count with a type that defaults to 1.
 */
package com.rentefen.ticketapp.basic.entity

open class UnreadEntity(var unread: Int = 0, val unreadType: Int = 1)
