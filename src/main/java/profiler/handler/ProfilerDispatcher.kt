/*
 * Routes a ProfilerData item to a ProfilerHandler chosen by the item's flag. The constructor fills
 * a map from integer flags to handler instances in three groups: basic (1–9 and 16), extended
 * (17–24) and advanced (33–40). All handlers are therefore present before the first dispatch.
 * dispatch hands the item and a Context to the handler's handle method, and dispatchUserDetail
 * hands a UserDetailEntity to handleUserDetail; both use the same map lookup.
 */
package profiler.handler

import android.content.Context
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import app.profiler.edit.field.AddressHandler
import app.profiler.edit.field.AgeHandler
import app.profiler.edit.field.FleetNameHandler
import app.profiler.edit.field.EducationHandler
import app.profiler.edit.field.IdCardHandler
import app.profiler.edit.field.NameHandler
import app.profiler.edit.field.PhoneHandler
import app.profiler.edit.field.PhotoHandler
import app.profiler.edit.field.CityHandler
import app.profiler.edit.field.SexHandler
import app.profiler.editor.fields.LicenseYearsField
import app.profiler.editor.fields.OptionsPickerField
import app.profiler.editor.fields.UsefulPeriodField
import app.profiler.editor.fields.FileNoField
import app.profiler.editor.fields.DlNoField
import app.profiler.editor.fields.IssuingOfficeField
import app.profiler.editor.fields.IssueDateField
import app.profiler.editor.fields.AttachmentField
import app.profiler.edit.field2.AttachmentEditor
import app.profiler.edit.field2.QcNumberEditor
import app.profiler.edit.field2.LicensingOfficeEditor
import app.profiler.edit.field2.QcTypeOptionsPicker
import app.profiler.edit.field2.QcDatePicker
import app.profiler.edit.field2.QcExpiryEditor
import app.profiler.edit.field2.PeDatePicker
import app.profiler.edit.field2.PeExpiryEditor

class ProfilerDispatcher {
    
    /**
     * Keyed by ProfilerData.flag. Each flag maps to one handler instance, which is created once
     * and reused by every dispatch on this dispatcher.
     */
    private val handlers = mutableMapOf<Int, ProfilerHandler>()
    
    init {
        // 注册基础字段处理器
        registerBasicHandlers()
        
        // 注册扩展字段处理器
        registerExtendedHandlers()
        
        // 注册高级字段处理器
        registerAdvancedHandlers()
    }
    
    /**
     * 注册基础字段处理器
     */
    private fun registerBasicHandlers() {
        handlers[1] = PhotoHandler()
        handlers[2] = NameHandler()
        handlers[3] = PhoneHandler()
        handlers[4] = SexHandler()
        handlers[5] = IdCardHandler()
        handlers[6] = AgeHandler()
        handlers[7] = CityHandler()
        handlers[8] = EducationHandler()
        handlers[9] = AddressHandler()
        // Flags 10 to 15 and 25 to 32 are never registered, so both dispatch methods ignore items
        // with those flags.
        handlers[16] = FleetNameHandler()
    }
    
    /**
     * 注册扩展字段处理器
     */
    private fun registerExtendedHandlers() {
        handlers[17] = AttachmentField()
        handlers[18] = DlNoField()
        handlers[19] = IssuingOfficeField()
        handlers[20] = FileNoField()
        handlers[21] = OptionsPickerField()
        handlers[22] = IssueDateField()
        handlers[23] = LicenseYearsField()
        handlers[24] = UsefulPeriodField()
    }
    
    /**
     * 注册高级字段处理器
     */
    private fun registerAdvancedHandlers() {
        // Map assignment overwrites, so reusing an existing flag in any group would replace the
        // earlier handler. The three groups currently use separate ranges.
        handlers[33] = AttachmentEditor()
        handlers[34] = QcNumberEditor()
        handlers[35] = LicensingOfficeEditor()
        handlers[36] = QcTypeOptionsPicker()
        handlers[37] = QcDatePicker()
        handlers[38] = QcExpiryEditor()
        handlers[39] = PeDatePicker()
        handlers[40] = PeExpiryEditor()
    }
    
    /**
     * 按flag分发处理字段
     */
    fun dispatch(profiler: ProfilerData, context: Context) {
        // An unregistered flag, such as 12, yields null, and the call is skipped without any
        // error.
        handlers[profiler.flag]?.handle(profiler, context)
    }
    
    /**
     * 分发处理用户详情数据填充
     */
    fun dispatchUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        // This uses the same flag lookup as dispatch, so the handler that handles an item also
        // receives that item's user-detail data.
        handlers[profiler.flag]?.handleUserDetail(data, profiler)
    }
}
