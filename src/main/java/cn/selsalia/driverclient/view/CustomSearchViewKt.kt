package cn.selsalia.driverclient.view
