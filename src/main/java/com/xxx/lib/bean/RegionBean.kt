/*
 * Holds a region tree of provinces, their cities and each city's areas, alongside name and id
 * lists nested one level deeper per tier, so each province has a list of cities and each city a
 * list of areas.
 */
package com.xxx.lib.bean

/**
 * Only result is read-only; the six name and id lists are var, so they can be replaced after
 * construction.
 */
data class RegionBean(
    val result: List<Result> ,
    var provinces : List<String> ,
    var citys : List<List<String>>,
    var areas : List<List<List<String>>>,
    var provinceIds : List<String> ,
    var cityIds : List<List<String>>,
    var areaIds : List<List<List<String>>>
) {

    data class Result(
        val cityList: List<City>,
        val createTime: Any,
        val creator: Any,
        val name: String,
        val operationTime: Any,
        val operator: Any,
        val provinceId: String,
        val record: Any
    )

    data class City(
        val areaList: List<Area>,
        val cityId: String,
        val name: String,
        val provinceId: String
    )

    data class Area(
        val areaId: String,
        val cityId: String,
        val createTime: Any,
        val creator: Any,
        val name: String,
        val operationTime: Any,
        val operator: Any,
        val provinceId: String,
        val record: Any
    )
}
