/*
 * Builds option and date pickers that share one title style. It also reshapes a nested region
 * model in place into the parallel lists that a three-level options picker reads.
 */
package app.util

import android.content.Context
import android.graphics.Color

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.xxx.lib.bean.RegionBean

/**
 * description 公用地址选择器
 */
object PickerFactory {
  /** The object itself, for callers that write PickerFactory.instance. */
  val instance get() = this

  /**
   * 创建带有标题的选项选择器
   *
   * @param context 上下文
   * @param title 标题
   * @param listener 选择监听器
   * @return 选项选择器
   */
  fun createOptionsPicker(
    context: Context,
    title: String,
    listener: OnOptionsSelectListener?
  ): OptionsPickerView<String> {
    // Returns an already built view; no option data is set here.
    return OptionsPickerBuilder(context, listener)
      .setTitleText(title) // 设置标题
      .setTitleSize(16)
      .setTitleColor(Color.parseColor("#333333"))
      .setContentTextSize(14)
      .setCancelColor(Color.parseColor("#ADADAD"))
      .setSubmitColor(Color.parseColor("#333333"))
      .setTitleBgColor(Color.parseColor("#FFFFFF"))
      .build()
  }

  /**
   * 填充区域列表数据
   *
   * @param model 区域模型
   * @return 填充后的区域模型
   */
  fun fillRegionLists(model: RegionBean): RegionBean {
    // Names and ids get the same nested shape, so selected indices (i, j, k) read both
    // provinces[i], citys[i][j], areas[i][j][k] and provinceIds[i], cityIds[i][j],
    // areaIds[i][j][k].
    val provinces = mutableListOf<String>()
    val cities = mutableListOf<MutableList<String>>()
    val areas = mutableListOf<MutableList<MutableList<String>>>()

    val provinceCodes = mutableListOf<String>()
    val cityCodes = mutableListOf<MutableList<String>>()
    val areaCodes = mutableListOf<MutableList<MutableList<String>>>()

    // 遍历省份
    model.result.forEach { province ->
      provinces.add(province.name)
      provinceCodes.add(province.provinceId)

      // New lists for each province keep its cities in their own sublist; a province with 3 cities
      // adds one list of 3 names and one list of 3 area lists.
      val cityList = mutableListOf<String>()
      val areaList = mutableListOf<MutableList<String>>()
      val cityIndices = mutableListOf<String>()
      val areaIndices = mutableListOf<MutableList<String>>()

      // 遍历城市
      province.cityList.forEach { city ->
        cityList.add(city.name)
        cityIndices.add(city.cityId)

        val areaArray = mutableListOf<String>()
        val areaIndex = mutableListOf<String>()

        // 遍历区/县
        city.areaList.forEach { area ->
          areaArray.add(area.name)
          areaIndex.add(area.areaId)
        }

        areaList.add(areaArray)
        areaIndices.add(areaIndex)
      }

      // Added even for a province with no cities, so every outer list stays as long as provinces.
      cities.add(cityList)
      cityCodes.add(cityIndices)
      areas.add(areaList)
      areaCodes.add(areaIndices)
    }

    // 更新模型数据
    model.provinces = provinces
    model.citys = cities
    model.areas = areas
    model.provinceIds = provinceCodes
    model.cityIds = cityCodes
    model.areaIds = areaCodes
    return model
  }

  /**
   * 创建带有标题的时间选择器
   *
   * @param context 上下文
   * @param title 标题
   * @param listener 选择监听器
   * @return 时间选择器构建器
   */
  fun createTimePicker(
    context: Context,
    title: String,
    listener: OnTimeSelectListener?
  ): TimePickerBuilder {
    // Returns the builder rather than a view, so the caller can add settings and call build;
    // setType shows year, month and day columns and hides hour, minute and second.
    return TimePickerBuilder(context, listener).setTitleText(title) // 设置标题
      .setTitleSize(16)
      .setTitleColor(Color.parseColor("#333333"))
      .setContentTextSize(14)
      .setCancelColor(Color.parseColor("#ADADAD"))
      .setSubmitColor(Color.parseColor("#333333"))
      .setTitleBgColor(Color.parseColor("#FFFFFF"))
      .setType(
        booleanArrayOf(
          true, true, true, false, false, false
        )
      )
  }


}
