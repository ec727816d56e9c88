package com.lanvilio.lbanknew.Modules.Person.SwitchAccount;

// 试图切换已经失效的账户时提示新增事件
public class AddAccountPromptEvent {
}
