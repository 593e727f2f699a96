/*
 * Wraps one nullable flag that stays null until assigned.
 */
package com.garrilix.common.bean

data class RtaIsTargetBean(var is_rta_target: Boolean? = null)
