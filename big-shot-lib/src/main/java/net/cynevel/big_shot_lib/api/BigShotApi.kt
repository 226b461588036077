package net.cynevel.big_shot_lib.api

import java.util.ServiceLoader

import kotlin.reflect.KClass

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object BigShotApi {
    @JvmField
    val LOGGER: Logger = LoggerFactory.getLogger("big_shot_lib")

    /**
     * The first implementation that a META-INF/services file names for the service.
     */
    @JvmStatic
    fun <T : Any> loadService(clazz: KClass<T>): T = loadServices(clazz).first()

    @JvmStatic
    fun <T : Any> loadServices(clazz: KClass<T>): List<T> = ServiceLoader.load(clazz.java, clazz.java.classLoader).toList()
}
