package com.rentefen.ticketapp.host

import server.BackendServer

/**
 * The back-end stand-in of the tests: one server on a free port, started once, that the app is
 * pointed at through the api.base.url and telemetry.url settings.
 */
object Backend {
    val server: BackendServer by lazy {
        BackendServer.start(0, "stubs/server/seed.json").also {
            System.setProperty("api.base.url", "http://127.0.0.1:${it.port()}/")
            System.setProperty("telemetry.url", it.telemetryUrl())
        }
    }
}
