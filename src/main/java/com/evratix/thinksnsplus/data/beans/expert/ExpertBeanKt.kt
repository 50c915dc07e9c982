@file:JvmName("ExpertBeanKt")

package com.evratix.thinksnsplus.data.beans.expert

// 虚拟专家使用虚拟评分
fun ExpertBean.getEvalute() = if (is_fictitious == 1) fictitious_score else evaluate_fraction
